// Stand-in for the platform's UserDto: only the fields this library uses.
package com.we.base.user.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserDto {
    private long id;
    private String name;
}
