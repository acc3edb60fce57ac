package app.net.callback

/** The toolbar's colour and logo, as ServiceRepository.listen delivers them. */
interface ColorLogo
