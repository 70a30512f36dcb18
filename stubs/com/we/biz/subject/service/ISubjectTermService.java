// Stand-in for the platform's ISubjectTermService: only the methods this library calls.
package com.we.biz.subject.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.biz.subject.dto.SubjectTermDto;

import java.util.List;

public interface ISubjectTermService {

    List<SubjectTermDto> list(ObjectIdParam param);
}
