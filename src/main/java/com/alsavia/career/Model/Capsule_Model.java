/*
 * Declares no fields or methods, so it carries no data.
 */
package com.alsavia.career.Model;

public class Capsule_Model {
}
