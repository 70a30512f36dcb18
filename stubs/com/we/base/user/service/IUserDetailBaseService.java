// Stand-in for the platform's IUserDetailBaseService: only the methods this library calls.
package com.we.base.user.service;

import com.we.base.user.dto.UserDetailDto;

public interface IUserDetailBaseService {

    UserDetailDto get(long id);
}
