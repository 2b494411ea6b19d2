/*
 * Holds a parameterless lambda whose body is empty, so invoking it only returns Unit.
 */
package com.online.teamapp.view

private val NoOpLambdaB = { }
