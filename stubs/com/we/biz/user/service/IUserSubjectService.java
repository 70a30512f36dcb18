// Stand-in for the platform's IUserSubjectService: only the methods this library calls.
package com.we.biz.user.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.biz.user.dto.UserSubjectDto;

import java.util.List;

public interface IUserSubjectService {

    List<UserSubjectDto> list(ObjectIdParam param);
}
