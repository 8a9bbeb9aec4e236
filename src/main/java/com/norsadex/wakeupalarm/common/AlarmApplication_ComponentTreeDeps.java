/*
 * Declares an empty final class that has no members or behavior.
 */
package com.norsadex.wakeupalarm.common;

public final class AlarmApplication_ComponentTreeDeps {
}
