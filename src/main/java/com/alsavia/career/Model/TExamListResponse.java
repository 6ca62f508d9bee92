package com.alsavia.career.Model;

/**
 * Reply of the physical exam list call. Nothing reads its fields yet.
 */
public class TExamListResponse {
}
