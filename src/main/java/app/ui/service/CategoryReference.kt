package app.ui.service
