/*
 * Declares an empty public class with no members or behavior.
 */
package com.example.tsg_attendance_2026

public final class `Result$$ExternalSyntheticBackport0` {
}
