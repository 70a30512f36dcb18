// Stand-in for the platform's IUserBaseService: only the methods this library calls.
package com.we.base.user.service;

public interface IUserBaseService {
}
