package app.survey.adapter

/** The adapter that hosts the row types; it hands itself to each row's createViewHolder. */
interface ItemProvider
