package com.alsavia.career.Model;

/**
 * Overall result of the performance screen. Nothing reads its fields yet.
 */
public class Performance_Result {
}
