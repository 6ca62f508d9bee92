package com.alsavia.career.Model;

/**
 * Reply of the institute gallery call. Nothing reads its fields yet.
 */
public class MyInsti_Gallery_Response {
}
