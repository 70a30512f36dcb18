// Stand-in for the platform's Page: only the members this library calls.
package com.we.core.db.page;

import java.util.List;

import lombok.Data;

@Data
public class Page<T> {
    private List<T> list;
    private int totalCount;
    private int pageCount;
    private int pageNo;     // 从1开始
    private int pageSize;
}
