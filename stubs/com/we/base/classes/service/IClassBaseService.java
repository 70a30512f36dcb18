// Stand-in for the platform's IClassBaseService: only the methods this library calls.
package com.we.base.classes.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.param.ClassOrganizationIdListParam;
import com.we.core.db.page.Page;

import java.util.List;

public interface IClassBaseService {

    ClassDto get(long id);

    List<ClassDto> list(List<Long> ids, Page page);

    Page<ClassDto> listByOrganizationIdsPage(ClassOrganizationIdListParam param, Page page);
}
