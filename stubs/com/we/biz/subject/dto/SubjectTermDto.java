// Stand-in for the platform's SubjectTermDto: only the fields this library uses.
package com.we.biz.subject.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SubjectTermDto {
    private long subjectId;
    private long termId;
}
