// Stand-in for the platform's UserDetailDto: only the fields this library uses.
package com.we.base.user.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserDetailDto {
    private long id;           // 用户id
    private String trueName;
}
