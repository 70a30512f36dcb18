// Stand-in for the platform's UserSubjectDto: only the fields this library uses.
package com.we.biz.user.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserSubjectDto {
    private long subjectId;
    private long userId;
}
