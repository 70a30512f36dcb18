// Stand-in for the platform's OrganizationGetByNameParam: only the fields this library uses.
package com.we.base.organization.param;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrganizationGetByNameParam {
    private String name;
}
