package app.di;

import ke.a_2;

import navigation.b_2;

/**
 * Component surface that combines the two navigation interfaces with ke.a_2.
 */
public abstract class ModelComponent implements
        a_2,
        navigation.a_2,
        b_2 {
}
