/*
 * Declares an empty public class with no fields or methods.
 */
package com.norsadex.wakeupalarm;

public class DataBindingTriggerClass {
}
