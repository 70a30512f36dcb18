// Stand-in for the platform's OrganizationDto: only the fields this library uses.
package com.we.base.organization.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrganizationDto {
    private long id;
    private String name;
    private String areaCode;
}
