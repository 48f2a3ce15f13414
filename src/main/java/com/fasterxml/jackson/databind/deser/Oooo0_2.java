package com.fasterxml.jackson.databind.deser;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.OooO0O0_2;

public interface Oooo0_2 {
    /**
     * Takes the current instantiator and returns the one to use instead.
     */
    ValueInstantiator OooO00o(DeserializationConfig deserializationConfig, OooO0O0_2 beanDescription, ValueInstantiator valueInstantiator);
}
