// Stand-in for the platform's ClassOrganizationIdListParam: only the fields this library uses.
package com.we.base.classes.param;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ClassOrganizationIdListParam {
    private List<Long> organizationIds;
}
