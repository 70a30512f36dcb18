// Stand-in for the platform's RelationTypeEnum: only the members this library uses.
package com.we.base.common.enums;

public enum RelationTypeEnum {
    USER, TERM;

    public int intKey() {
        return ordinal() + 1;
    }
}
