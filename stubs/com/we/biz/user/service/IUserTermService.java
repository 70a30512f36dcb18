// Stand-in for the platform's IUserTermService: only the methods this library calls.
package com.we.biz.user.service;

public interface IUserTermService {

    long getTermByUserId(long userId);
}
