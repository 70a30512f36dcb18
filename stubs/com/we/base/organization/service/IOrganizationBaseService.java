// Stand-in for the platform's IOrganizationBaseService: only the methods this library calls.
package com.we.base.organization.service;

import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.param.OrganizationGetByNameParam;

import java.util.List;

public interface IOrganizationBaseService {

    OrganizationDto get(long id);

    List<OrganizationDto> findLikeName(OrganizationGetByNameParam param);
}
