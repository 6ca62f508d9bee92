package com.alsavia.career.Model;

/**
 * One institute gallery image. Nothing reads its fields yet.
 */
public class MyInsti_Gallery_Result {
}
