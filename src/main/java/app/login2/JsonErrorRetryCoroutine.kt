package app.login2
