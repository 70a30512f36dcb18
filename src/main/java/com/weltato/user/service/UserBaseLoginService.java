/*
 * Fetches a user by user name and pairs it with that user's detail record in one map, for a login
 * flow. No password or credential is checked here.
 */
package com.weltato.user.service;

import com.we.base.user.dto.UserDetailDto;
import com.we.base.user.dto.UserDto;
import com.we.base.user.service.IUserBaseService;
import com.we.base.user.service.IUserDetailBaseService;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.MapUtil;
import com.we.core.common.util.Util;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
public class UserBaseLoginService {

    @Autowired
    private IUserBaseService userService;
    @Autowired
    private IUserDetailBaseService userDetailService;

    /**
     * An unknown user name returns null, not an empty map. Otherwise the map holds "user" and
     * "userDetail"; the detail is looked up by the user's id and put in the map as returned.
     */
    public Map<String,Object> login (String userName) {
        ExceptionUtil.checkEmpty(userName, "用户名不能为空");
        UserDto userDto = userService.getByName(userName);
        if (Util.isEmpty(userDto)) {
            return null;
        }
        UserDetailDto userDetailDto = userDetailService.get(userDto.getId());
        Map<String, Object> map = MapUtil.map();
        map.put("user", userDto);
        map.put("userDetail", userDetailDto);
        return map;
    }
}
