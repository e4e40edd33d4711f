-- Source of src/main/assets/Rheumatools.sqlite, made with:
--   rm -f src/main/assets/Rheumatools.sqlite && sqlite3 src/main/assets/Rheumatools.sqlite < src/main/db/Rheumatools.sql
-- Version's last id must equal DataBaseRequest.CURRENT_VERSION.
CREATE TABLE Version (id INTEGER PRIMARY KEY);
CREATE TABLE Posologie (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT, ordre INTEGER);
CREATE TABLE Bilans (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Ordonnance (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Infiltrations (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Critere (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE SousCriteres (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT, critere INTEGER);
CREATE TABLE MaterielVoies (id INTEGER PRIMARY KEY, titre TEXT);
CREATE TABLE Pathologie (id INTEGER PRIMARY KEY, nom TEXT);
CREATE TABLE Scores (id INTEGER PRIMARY KEY, titre TEXT, pathologie INTEGER);
CREATE TABLE Informations (id INTEGER PRIMARY KEY, cont TEXT);
CREATE TABLE Recherche (id INTEGER, title TEXT, menu TEXT, categorie TEXT, type INTEGER, idIndex INTEGER PRIMARY KEY);
CREATE TABLE IndexLink (id INTEGER, idIndex INTEGER);

INSERT INTO Version VALUES (22);

-- Rows whose cont is NULL are categories: their id is the case that
-- ViewHolderCategorieAltTableView.changeList reads (SousCriteres.critere, or MaterielVoies for 3).
INSERT INTO Posologie VALUES
 (4, 'Ostéoporose', NULL, 1),
 (70, 'Méthotrexate', '<h1>Méthotrexate</h1><p>Fiche de posologie du méthotrexate.</p>', 2),
 (71, 'Léflunomide', '<h1>Léflunomide</h1><p>Fiche de posologie du léflunomide.</p>', 3),
 (72, 'Hydroxychloroquine', '<h1>Hydroxychloroquine</h1><p>Fiche de posologie de l''hydroxychloroquine.</p>', 4),
 (73, 'Sulfasalazine', '<h1>Sulfasalazine</h1><p>Fiche de posologie de la sulfasalazine.</p>', 5),
 (74, 'Colchicine', '<h1>Colchicine</h1><p>Fiche de posologie de la colchicine.</p>', 6),
 (75, 'Allopurinol', '<h1>Allopurinol</h1><p>Fiche de posologie de l''allopurinol.</p>', 7),
 (76, 'Prednisone', '<h1>Prednisone</h1><p>Fiche de posologie de la prednisone.</p>', 8);
INSERT INTO Bilans VALUES
 (5, 'Bilans pré-thérapeutiques', NULL),
 (80, 'Bilan d''une polyarthrite', '<h1>Bilan d''une polyarthrite</h1><p>Examens à demander devant une polyarthrite.</p>');
INSERT INTO Infiltrations VALUES
 (3, 'Matériel et voies d''abord', NULL),
 (50, 'Infiltration du genou', '<h1 onclick="basculer(''p50'')">Infiltration du genou</h1><p id="p50" class="etape">Technique d''infiltration du genou.</p>'),
 (51, 'Infiltration de l''épaule', '<h1 onclick="basculer(''p51'')">Infiltration de l''épaule</h1><p id="p51" class="etape">Technique d''infiltration de l''épaule.</p>'),
 (52, 'Infiltration du poignet', '<h1 onclick="basculer(''p52'')">Infiltration du poignet</h1><p id="p52" class="etape">Technique d''infiltration du poignet.</p>');
INSERT INTO Critere VALUES
 (0, 'Polyarthrite rhumatoïde', NULL),
 (1, 'Spondyloarthrites', NULL),
 (2, 'Connectivites et autres', NULL),
 (40, 'Fibromyalgie', '<h1>Fibromyalgie</h1><p>Critères de classification de la fibromyalgie.</p>'),
 (41, 'Arthrite juvénile', '<h1>Arthrite juvénile</h1><p>Critères de classification de l''arthrite juvénile.</p>'),
 (42, 'Vascularites', '<h1>Vascularites</h1><p>Critères de classification des vascularites.</p>');
INSERT INTO SousCriteres VALUES
 (6, 'Critères ACR/EULAR', '<h1>Critères ACR/EULAR</h1><p>Critères de classification de la polyarthrite rhumatoïde.</p>', 0),
 (7, 'Critères ACR', NULL, 0),
 (8, 'Critères de rémission', '<h1>Critères de rémission</h1><p>Définition de la rémission de la polyarthrite rhumatoïde.</p>', 0),
 (9, 'Critères de réponse EULAR', '<h1>Critères de réponse EULAR</h1><p>Réponse au traitement de la polyarthrite rhumatoïde.</p>', 0),
 (10, 'Critères d''activité', '<h1>Critères d''activité</h1><p>Activité de la polyarthrite rhumatoïde.</p>', 0),
 (11, 'Critères ASAS axiaux', '<h1>Critères ASAS axiaux</h1><p>Spondyloarthrite axiale.</p>', 1),
 (12, 'Critères ASAS périphériques', '<h1>Critères ASAS périphériques</h1><p>Spondyloarthrite périphérique.</p>', 1),
 (13, 'Critères d''Amor', '<h1>Critères d''Amor</h1><p>Spondyloarthrites.</p>', 1),
 (14, 'Lupus', '<h1>Lupus</h1><p>Critères de classification du lupus.</p>', 2),
 (15, 'Syndrome de Sjögren', '<h1>Syndrome de Sjögren</h1><p>Critères de classification du syndrome de Sjögren.</p>', 2),
 (16, 'Sclérodermie', '<h1>Sclérodermie</h1><p>Critères de classification de la sclérodermie.</p>', 2),
 (17, 'Myosites', '<h1>Myosites</h1><p>Critères de classification des myosites.</p>', 2),
 (18, 'Syndrome des antiphospholipides', '<h1>Syndrome des antiphospholipides</h1><p>Critères de classification.</p>', 2),
 (19, 'Maladie de Still', '<h1>Maladie de Still</h1><p>Critères de classification de la maladie de Still.</p>', 2),
 (21, 'Maladie de Behçet', '<h1>Maladie de Behçet</h1><p>Critères de classification de la maladie de Behçet.</p>', 2),
 (22, 'Artérite de Horton', '<h1>Artérite de Horton</h1><p>Critères de classification de l''artérite de Horton.</p>', 2),
 (23, 'Pseudopolyarthrite rhizomélique', '<h1>Pseudopolyarthrite rhizomélique</h1><p>Critères de classification.</p>', 2),
 (24, 'Goutte', '<h1>Goutte</h1><p>Critères de classification de la goutte.</p>', 2),
 (25, 'Chondrocalcinose', '<h1>Chondrocalcinose</h1><p>Critères de classification de la chondrocalcinose.</p>', 2),
 (26, 'Polychondrite', '<h1>Polychondrite</h1><p>Critères de classification de la polychondrite.</p>', 2),
 (20, 'Risque fracturaire', '<h1>Risque fracturaire</h1><p>Évaluation du risque fracturaire avant traitement.</p>', 4),
 (27, 'Bisphosphonates', '<h1>Bisphosphonates</h1><p>Fiche de posologie des bisphosphonates.</p>', 4),
 (28, 'Dénosumab', '<h1>Dénosumab</h1><p>Fiche de posologie du dénosumab.</p>', 4),
 (29, 'Tériparatide', '<h1>Tériparatide</h1><p>Fiche de posologie du tériparatide.</p>', 4),
 (30, 'Calcium et vitamine D', '<h1>Calcium et vitamine D</h1><p>Fiche de posologie du calcium et de la vitamine D.</p>', 4),
 (31, 'Avant méthotrexate', '<h1>Avant méthotrexate</h1><p>Bilan avant méthotrexate.</p>', 5),
 (32, 'Avant biothérapie', '<h1>Avant biothérapie</h1><p>Bilan avant biothérapie.</p>', 5),
 (33, 'Avant corticothérapie', '<h1>Avant corticothérapie</h1><p>Bilan avant corticothérapie.</p>', 5);
INSERT INTO MaterielVoies VALUES
 (60, 'Matériel'),
 (61, 'Voie d''abord du genou'),
 (62, 'Voie d''abord de l''épaule');
INSERT INTO Ordonnance VALUES
 (1, 'Méthotrexate', '<h1>Ordonnance de méthotrexate</h1><p>Modèle d''ordonnance de méthotrexate.</p>'),
 (2, 'Biothérapie', '<h1>Ordonnance de biothérapie</h1><p>Modèle d''ordonnance de biothérapie.</p>'),
 (3, 'Antalgiques', '<h1>Ordonnance d''antalgiques</h1><p>Modèle d''ordonnance d''antalgiques.</p>'),
 (4, 'Kinésithérapie', '<h1>Ordonnance de kinésithérapie</h1><p>Modèle d''ordonnance de kinésithérapie.</p>'),
 (5, 'Bilan biologique', '<h1>Ordonnance de bilan biologique</h1><p>Modèle d''ordonnance de bilan biologique.</p>'),
 (6, 'Orthèses', '<h1>Ordonnance d''orthèses</h1><p>Modèle d''ordonnance d''orthèses.</p>');
INSERT INTO Pathologie VALUES
 (0, 'Polyarthrite rhumatoïde'), (1, 'Spondyloarthrites'), (2, 'Lupus'), (3, 'Goutte'),
 (4, 'Ostéoporose'), (5, 'Arthrose'), (6, 'Vascularites'), (7, 'Fibromyalgie'),
 (8, 'Syndrome de Sjögren');
INSERT INTO Scores VALUES
 (1, 'DAS28', 0), (2, 'SDAI', 0), (3, 'CDAI', 0),
 (4, 'BASDAI', 1), (5, 'BASFI', 1), (6, 'ASDAS', 1),
 (7, 'SLEDAI', 2), (8, 'Score de la goutte', 3),
 (9, 'Risque de chute', 4), (10, 'FRAX', 4),
 (11, 'WOMAC', 5), (12, 'Indice de Lequesne', 5),
 (14, 'BVAS', 6), (16, 'FFS', 6),
 (13, 'FIQ', 7), (15, 'ESSDAI', 8);
INSERT INTO Informations VALUES
 (0, '<h1>Auteurs</h1><p>Les auteurs de Rheumatools.</p>'),
 (1, '<h1>Présentation</h1><p>Rheumatools réunit les outils de référence en rhumatologie.</p>'),
 (2, '<h1>Mentions légales</h1><p>Application destinée à l''usage des médecins. Aucune donnée de patient n''est utilisée.</p>');
-- id: the page's id in its own table; menu: the name AffichageRecherche compares; type 0 for a
-- database page, non-zero for a bundled page, 2 for an index entry (whose id is its IndexLink key).
INSERT INTO Recherche VALUES
 (70, 'Méthotrexate', 'Posologies', 'Posologies', 0, 1),
 (80, 'Bilan d''une polyarthrite', 'Bilans', 'Bilans', 0, 2),
 (1, 'Ordonnance de méthotrexate', 'Ordonnance', 'Ordonnance', 0, 3),
 (40, 'Fibromyalgie', 'Criteres', 'Critères', 0, 4),
 (50, 'Infiltration du genou', 'Infiltrations', 'Infiltrations', 0, 5),
 (14, 'Lupus', 'SousCritere', 'Critères', 0, 6),
 (7, 'Critères ACR', 'Criteres', 'Critères', 1, 7),
 (13, 'FIQ', 'Scores', 'Scores', 1, 8),
 (60, 'Matériel', 'Infiltrations', 'Infiltrations', 1, 9),
 (1, 'Fibromyalgie (index)', 'Index', 'Index', 2, 10);
-- id: a target's Recherche.idIndex; idIndex: the index entry's Recherche.id.
INSERT INTO IndexLink VALUES (4, 1), (8, 1);
