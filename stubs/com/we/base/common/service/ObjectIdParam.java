// Stand-in for the platform's ObjectIdParam: only the fields this library uses.
package com.we.base.common.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ObjectIdParam {
    private long objectId;
    private int relationType;
    private int side;           // 1 用户, 2 学期
    private int productType;
}
