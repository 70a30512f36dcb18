/*
 * Checks login by user name. wang returns a map with the UserDto under user and the UserDetailDto
 * under userDetail, both for user 7. An unknown name gives null, and an empty one throws
 * IllegalArgumentException.
 */
package com.weltato.user.service;

import com.we.base.user.dto.UserDetailDto;
import com.we.base.user.dto.UserDto;
import com.weltato.user.Example;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class UserBaseLoginServiceTest {

    static UserBaseLoginService login = Example.start().getBean(UserBaseLoginService.class);

    @Test
    void logsInByUserName() {
        Map<String, Object> result = login.login("wang");
        assertEquals(7, ((UserDto) result.get("user")).getId());
        assertEquals("王老师", ((UserDetailDto) result.get("userDetail")).getTrueName());
    }

    @Test
    void unknownNameGivesNullAndEmptyNameThrows() {
        assertNull(login.login("nobody"));
        assertThrows(IllegalArgumentException.class, () -> login.login(""));
    }
}
