/*
 * Every URL sits in one map inside this Spring singleton, so all callers share it. Setting a type
 * again replaces its URL, and a type never set gives null.
 */
package com.weltato.user.service;

import com.weltato.user.interfaces.IFileUrlService;
import com.we.core.common.util.MapUtil;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Keeps one file server URL per type; type 0 is the default.
 */
@Service
public class FileUrlService implements IFileUrlService {

    private final Map<Long, String> fileUrls = MapUtil.map();

    @Override
    public String getFileServerUrl() {
        // Goes through the long overload, so the key boxes to Long 0 and matches what setFileUrl
        // stores.
        return getFileServerUrl(0);
    }

    @Override
    public String getFileServerUrl(long type) {
        return fileUrls.get(type);
    }

    @Override
    public void setFileUrl(String url, long type) {
        fileUrls.put(type, url);
    }
}
