package com.alsavia.career.Model;

/**
 * Reply of the institute album call. Nothing reads its fields yet.
 */
public class MyInsti_Album_Response {
}
