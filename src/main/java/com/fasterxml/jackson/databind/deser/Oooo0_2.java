/*
 * Declares a single hook taking the deserialization config, a bean description and a
 * ValueInstantiator, and returning a ValueInstantiator.
 */
package com.fasterxml.jackson.databind.deser;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.BeanDescription;

public interface Oooo0_2 {
    ValueInstantiator OooO00o(DeserializationConfig deserializationConfig, BeanDescription beanDescription, ValueInstantiator valueInstantiator);
}
