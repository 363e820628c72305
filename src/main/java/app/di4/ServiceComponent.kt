/*
 * Marks the ComponentProvider type that ComponentLocator requests as a Hilt entry point.
 */
package app.di4

interface ServiceComponent : ComponentProvider
