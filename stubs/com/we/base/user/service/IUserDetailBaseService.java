// Stand-in for the platform's IUserDetailBaseService: only the methods this library calls.
package com.we.base.user.service;

public interface IUserDetailBaseService {
}
