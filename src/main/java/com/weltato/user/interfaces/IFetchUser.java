/*
 * Contract for resolving the current user's id or full user entity from the incoming request.
 */
package com.weltato.user.interfaces;

import com.weltato.user.entity.UserEntity;

/**
 *@Description : 从请求中获取user信息
 *
 */
public interface IFetchUser {

    /**
     * [获取请求参数中的userId]
     */
    public Long getCurrentUserId();

    /**
     * [获取请求参数中的userId]
     */
    public Long getCurrentUserIdWithEx();

    public UserEntity getCurrentUser();
}
