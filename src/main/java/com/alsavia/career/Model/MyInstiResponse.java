package com.alsavia.career.Model;

/**
 * Reply of the institute home call. Nothing reads its fields yet.
 */
public class MyInstiResponse {
}
