// Stand-in for the platform's IUserBaseService: only the methods this library calls.
package com.we.base.user.service;

import com.we.base.user.dto.UserDto;

public interface IUserBaseService {

    UserDto getByName(String name);
}
