// Stand-in for the platform's ProductTypeEnum: only the members this library uses.
package com.we.base.common.enums;

public enum ProductTypeEnum {
    USER_SUBJECT, USER_CLASS, SUBJECT_TERM;

    public int intKey() {
        return ordinal() + 1;
    }
}
