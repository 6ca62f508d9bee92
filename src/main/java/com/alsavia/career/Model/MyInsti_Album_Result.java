package com.alsavia.career.Model;

/**
 * One institute album. Nothing reads its fields yet.
 */
public class MyInsti_Album_Result {
}
