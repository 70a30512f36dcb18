// Stand-in for the platform's SubjectDto: only the fields this library uses.
package com.we.base.subject.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SubjectDto {
    private long id;
    private String name;
    private String code;
}
