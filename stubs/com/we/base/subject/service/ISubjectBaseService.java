// Stand-in for the platform's ISubjectBaseService: only the methods this library calls.
package com.we.base.subject.service;

import com.we.base.subject.dto.SubjectDto;

public interface ISubjectBaseService {

    SubjectDto get(long id);
}
