/*
 * Stand-in for the maning logger's LogLevel (com.maning.logger.LogLevel), an outside library that no
 * registry serves here: FULL writes every line, NONE writes nothing.
 */
package com.maning.logger;

public enum LogLevel {
    FULL,
    NONE
}
