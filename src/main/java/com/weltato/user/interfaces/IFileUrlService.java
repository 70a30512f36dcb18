/*
 * Contract for reading and setting file server base URLs, optionally per numeric type.
 */
package com.weltato.user.interfaces;

public interface IFileUrlService {

    String getFileServerUrl();

    String getFileServerUrl(long type);

    void setFileUrl(String url, long type);
}
