package app.di;

/**
 * Base for the activity-retained component, whose a() hands out activity component builders.
 */
public abstract class SingletonComponentBase implements j.a.a.a.a, j.a.a.b.c.a.a_2, j.a.b.a {}
