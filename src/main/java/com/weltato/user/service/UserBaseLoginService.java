package com.weltato.user.service;

import com.we.base.user.service.IUserBaseService;
import com.we.base.user.service.IUserDetailBaseService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * NOT_SUPPORTED keeps this class's methods outside any caller transaction, and readOnly marks them
 * as reads.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED, readOnly = true)
public class UserBaseLoginService {

    @Autowired
    private IUserBaseService userService;
    @Autowired
    private IUserDetailBaseService userDetailService;

    public Map<String,Object> login (String userName) {
        return null;
    }
}
