package com.alsavia.career.Model;

/**
 * Reply of the performance call. Nothing reads its fields yet.
 */
public class Performance_Response {
}
