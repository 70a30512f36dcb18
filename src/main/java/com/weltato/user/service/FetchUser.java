/*
 * Reads the calling user from parameters of the web request bound to the current thread. The
 * userId parameter gives the id, and getCurrentUser also binds every other parameter onto a new
 * UserEntity by property name.
 */
package com.weltato.user.service;

import com.weltato.user.entity.UserEntity;
import com.weltato.user.interfaces.IFetchUser;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Reads the user from the parameters of the current web request.
 */
@Service
public class FetchUser implements IFetchUser {

    @Override
    public Long getCurrentUserId() {
        String userId = getRequest().getParameter("userId");
        // A missing or empty userId gives null; a non-numeric one makes Long.valueOf throw
        // NumberFormatException.
        return Util.isEmpty(userId) ? null : Long.valueOf(userId);
    }

    @Override
    public Long getCurrentUserIdWithEx() {
        Long userId = getCurrentUserId();
        ExceptionUtil.checkId(userId, "用户Id为空");
        return userId;
    }

    @Override
    public UserEntity getCurrentUser() {
        UserEntity user = new UserEntity();
        new ServletRequestDataBinder(user).bind(getRequest());
        // Runs after binding, so the id comes from userId and overrides any value bound from an id
        // parameter.
        user.setId(getCurrentUserId());
        return user;
    }

    private HttpServletRequest getRequest() {
        // Throws IllegalStateException when no request is bound to the thread.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }
}
