package com.alsavia.career.Model;

/**
 * One subject row of the performance screen. Nothing reads its fields yet.
 */
public class Performance_ParentWise {
}
