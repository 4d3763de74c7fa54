package ui.adapter.core

/** The adapter that hosts the delegates; it hands itself to each delegate's createViewHolder. */
interface AdapterContext
